"""Rewrites the unpacked AAR res folders under argv[1] into what Debian's aapt v1 (Android 10) reads: <id> and <font> items
in values, android: attrs without format in styleables, fraction dimens, macros put in place, forward @id/ references as
@+id/, no folders or attributes newer than API 29."""
import os, re, shutil, sys

base = sys.argv[1]
NEW_ATTRS = re.compile(r'\s+android:(lStar)="[^"]*"')
for lib in sorted(os.listdir(base)):
    res = os.path.join(base, lib, "res")
    if not os.path.isdir(res):
        continue
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    files = []
    for d in os.listdir(res):
        for n in os.listdir(os.path.join(res, d)):
            if n.endswith(".xml"):
                files.append((d, os.path.join(res, d, n)))
    macros = {}
    for d, p in files:
        if d.startswith("values"):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding="utf-8").read()):
                macros[name] = value.strip()
    for d, p in files:
        text = open(p, encoding="utf-8").read()
        new = text
        if macros:
            new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
        new = NEW_ATTRS.sub("", new)
        if d.startswith("values"):
            new = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<font name="([^"]+)">(.*?)</font>', r'<item type="font" name="\1">\2</item>', new, flags=re.S)
            new = re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
            new = re.sub(r'<attr name="android:lStar"\s*/>', "", new)
            new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        else:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(p, "w", encoding="utf-8").write(new)
