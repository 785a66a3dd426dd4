"""Writes the manifest that aapt and Robolectric read: the app's manifest with the <activity> entries of the AARs' manifests
(names made absolute) added to its <application>, and their <application> meta-data and <provider> entries (${applicationId} filled in, the meta-data of
providers of one name joined into one, as the Android manifest merger does)."""
import glob, os, re, sys

app, out, dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
text = open(app, encoding="utf-8").read()
extra = []
appid = re.search(r'package="([^"]+)"', text).group(1)
providers = {}
for d in dirs:
    for m in sorted(glob.glob(os.path.join(d, "*.manifest.xml"))):
        lib = open(m, encoding="utf-8").read()
        pkg = re.search(r'package="([^"]+)"', lib).group(1)
        for act in re.findall(r"<activity\b[^>]*?/>|<activity\b[^>]*[^/]>.*?</activity>", lib, re.S):
            act = re.sub(r'android:name="\.', f'android:name="{pkg}.', act)
            if "${" not in act:
                extra.append(act)
        for prov in re.findall(r"<provider\b[^>]*?/>|<provider\b[^>]*[^/]>.*?</provider>", lib, re.S):
            prov = re.sub(r'android:name="\.', f'android:name="{pkg}.', prov.replace("${applicationId}", appid))
            name = re.search(r'android:name="([^"]+)"', prov).group(1)
            if name in providers:
                metas = re.findall(r"<meta-data\b[^>]*/>", prov)
                providers[name] = providers[name].replace("</provider>", "\n".join(metas) + "\n</provider>")
            else:
                providers[name] = prov if prov.endswith("</provider>") else prov[:-2] + ">\n</provider>"
        app = re.search(r"<application\b.*?</application>", lib, re.S)
        if app:
            top = re.sub(r"<(activity|provider|service|receiver)\b.*?</\1>|<(activity|provider|service|receiver)\b[^>]*/>", "", app.group(0), flags=re.S)
            extra += [m for m in re.findall(r"<meta-data\b[^>]*/>", top) if "${" not in m]
extra += [re.sub(r'\s*tools:\w+="[^"]*"', "", p) for p in providers.values()]
if "</application>" in text:
    text = text.replace("</application>", "\n".join(extra) + "\n</application>", 1)
else:
    text = re.sub(r"(<application\b[^>]*?)/>", lambda m: m.group(1) + ">\n" + "\n".join(extra) + "\n</application>", text, 1)
open(out, "w", encoding="utf-8").write(text)
