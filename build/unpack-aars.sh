#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied into $1/aars: classes.jar and libs/*.jar into $1/classes (the class
# path that depends on this module), res/ into $1/aar-res/<aar>/res (fixed for Debian's aapt v1 by fix-aar-res.py), and
# writes $1/aar-res/packages.txt (the library packages that have resources) and $1/aar-res/activities.xml.
set -e
out=$1
stamp=$out/aar-res/.done
[ -f "$stamp" ] && [ -z "$(find "$out/aars" -newer "$stamp" -name '*.aar' | head -1)" ] && exit 0
rm -rf "$out/aar-res" "$out/aar-tmp"; mkdir -p "$out/classes" "$out/aar-res"
: > "$out/aar-res/packages.txt"
for aar in "$out"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); tmp=$out/aar-tmp/$name
  mkdir -p "$tmp"; unzip -q -o "$aar" -d "$tmp"
  for jar in "$tmp/classes.jar" "$tmp"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes" -x "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.DSA" module-info.class > /dev/null
  done
  if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
    mkdir -p "$out/aar-res/$name"; mv "$tmp/res" "$out/aar-res/$name/res"
  fi
  if [ -s "$tmp/R.txt" ] && [ -f "$tmp/AndroidManifest.xml" ]; then
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -1 >> "$out/aar-res/packages.txt"
  fi
  [ -f "$tmp/AndroidManifest.xml" ] && cp "$tmp/AndroidManifest.xml" "$out/aar-res/$name.manifest.xml" || true
done
python3 "$(dirname "$0")/fix-aar-res.py" "$out/aar-res"
rm -rf "$out/aar-tmp"
touch "$stamp"
