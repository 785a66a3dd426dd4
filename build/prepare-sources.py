"""Symlinks every source file of src/main/java that build/not-in-build.txt does not name into target/src, the tree that the
compilers read; files that leave the list come in, files that join it go out."""
import os, sys
root, target = sys.argv[1], sys.argv[2]
src, out = os.path.join(root, "src/main/java"), os.path.join(target, "src")
listed = set()
with open(os.path.join(root, "build/not-in-build.txt")) as f:
    listed = {l.strip() for l in f if l.strip() and not l.startswith("#")}
want = set()
for d, _, files in os.walk(src):
    for n in files:
        rel = os.path.relpath(os.path.join(d, n), src)
        if rel not in listed and n.endswith((".kt", ".java")):
            want.add(rel)
have = set()
for d, _, files in os.walk(out):
    for n in files:
        have.add(os.path.relpath(os.path.join(d, n), out))
for rel in have - want:
    os.remove(os.path.join(out, rel))
for rel in want - have:
    dst = os.path.join(out, rel)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.symlink(os.path.join(os.path.abspath(src), rel), dst)
