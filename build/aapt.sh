#!/bin/bash
# Builds the app's resources with Debian's aapt v1: target/generated-sources/r (R.java for app.meep, the other R packages
# that the code imports and every library package, one set of ids), target/resources.ap_, the manifest that Robolectric
# reads (the app's plus the AARs' activities) and com/android/tools/test_config.properties that points Robolectric at them.
set -e
root=$(cd "$1" && pwd); out=$(mkdir -p "$2" && cd "$2" && pwd)
libs=${LIBS_TARGET:-$root/build/libs/target}/aar-res; testlibs=${LIBS_TEST_TARGET:-$root/build/libs-test/target}/aar-res
stamp=$out/aapt.stamp
if [ -f "$stamp" ] && [ -z "$(find "$root/src/main/res" "$root/src/main/AndroidManifest.xml" "$root/build/merge-manifest.py" "$libs/.done" "$testlibs/.done" -newer "$stamp" 2>/dev/null | head -1)" ]; then exit 0; fi
rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r" "$out/merged" "$out/test-classes/com/android/tools"
app_packages="app.meep.mycard:app:mobi.maas.android.appmeep:app.meep.renriNex:app.meep.mone:app.meep.home"
packages=$(cat "$libs/packages.txt" "$testlibs/packages.txt" | sort -u | grep -v '^app\.meep$' | tr '\n' ':')
args=()
for r in "$libs"/*/res "$testlibs"/*/res; do [ -d "$r" ] && args+=(-S "$r"); done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
python3 "$root/build/merge-manifest.py" "$root/src/main/AndroidManifest.xml" "$out/merged/AndroidManifest.xml" "$libs" "$testlibs"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$out/merged/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$root/src/main/res" "${args[@]}" "${assets[@]}" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$app_packages:${packages%:}"
# androidx.core reads R.styleable.ColorStateListItem_android_lStar, an attribute newer than aapt's framework: alias it.
for f in $(grep -rlE "ColorStateListItem_lStar ?=" "$out/generated-sources/r"); do
  sed -i 's/\(public static final int ColorStateListItem_lStar *= *\([0-9]*\);\)/\1 public static final int ColorStateListItem_android_lStar=\2;/' "$f"
done
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$out/merged/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=app.meep
PROPS
touch "$stamp"
