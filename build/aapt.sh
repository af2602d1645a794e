#!/usr/bin/env bash
# Resource step of the Maven build (bound to generate-sources via exec-maven-plugin).
#
# Input : target/aar-files/*.aar         (maven-dependency-plugin:copy-dependencies, includeTypes=aar)
#         src/main/AndroidManifest.xml, src/main/res, [src/main/assets]
# Output: target/classes/...             classes of every AAR (classes.jar + libs/*.jar), so javac, kotlinc
#                                        and surefire all see them (target/classes is on every classpath)
#         target/generated-sources/aapt  R.java for the app package and every library package
#         target/aapt/resources.ap_      binary resources apk for Robolectric (android_resource_apk)
#
# Needs: apt-get install -y aapt android-framework-res   (aapt 1, Debian 1:10.0.0+r36, framework API 29)
set -euo pipefail

T=${1:?usage: aapt.sh <project.build.directory> [project.basedir]}
B=${2:-.}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
AARS=$T/aar-files
AAR=$T/aar
GEN=$T/generated-sources/aapt
OUT=$T/aapt

command -v "$AAPT" >/dev/null || { echo "aapt not found; run: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found; run: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$T/classes" "$OUT"

# 1. explode each AAR to target/aar/<name>, then its classes -> target/classes
#    (skipped when no AAR changed since the last run)
if [ ! -f "$OUT/classes.stamp" ] || [ -n "$(find "$AARS" -newer "$OUT/classes.stamp" | head -1)" ]; then
  rm -rf "$AAR"
  for a in "$AARS"/*.aar; do
    d="$AAR/$(basename "$a" .aar)"
    mkdir -p "$d"
    unzip -qqo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qqo "$j" -d "$T/classes"
    done
  done
  touch "$OUT/classes.stamp"
fi

# up to date? (inputs: app manifest/res/assets, the AARs, this script)
if [ -f "$OUT/resources.ap_" ] && [ -d "$GEN" ] && [ -z "$(find "$B/src/main/AndroidManifest.xml" "$B/src/main/res" \
     "$AARS" "$0" $( [ -d "$B/src/main/assets" ] && echo "$B/src/main/assets") -newer "$OUT/resources.ap_" | head -1)" ]; then
  echo "aapt: resources up to date"
  exit 0
fi

# 2. Copy library res/ and make it digestible for aapt 1 (all rewrites are lossless):
#    - <id name="x"/>                       -> <item type="id" name="x"/>  (aapt 1: "Found tag id where item is expected")
#    - <attr name="android:x" format="..."/> -> <attr name="android:x"/>   (aapt 1: 'Attribute "android:x" has already been defined')
rm -rf "$OUT/res" "$GEN"
mkdir -p "$OUT/res" "$GEN"
S=() ; PKGS=()
for d in "$AAR"/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$OUT/res/$n"
    find "$OUT/res/$n" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id[[:space:]]+(name="[^"]*")[[:space:]]*/>#<item type="id" \1/>#g' \
      -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
      -e 's#(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' {} +
    S+=(-S "$OUT/res/$n")
  fi
  # an R class is needed for every library whose code references R (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# 3. framework-res.apk is API 29; androidx.core >= 1.7 declares <attr name="android:lStar"/> (API 31).
#    Provide a tiny extra 'android' package (id 0x01) that defines lStar with its real id from API 31+.
mkdir -p "$OUT/android-ext/res/values"
cat > "$OUT/android-ext/AndroidManifest.xml" <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cat > "$OUT/android-ext/res/values/attrs.xml" <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
"$AAPT" package -f -x -M "$OUT/android-ext/AndroidManifest.xml" -S "$OUT/android-ext/res" -F "$OUT/android-ext.apk"

# 4. Compile everything: app res first (wins), then the libraries as auto-added overlays.
ASSETS=()
[ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
# the app's R also as com.quadevik.player.app.R, which two files import
EXTRA=$(IFS=:; echo "com.quadevik.player.app:${PKGS[*]}")
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" \
  -I "$FW" -I "$OUT/android-ext.apk" \
  -S "$B/src/main/res" "${S[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" -F "$OUT/resources.ap_" 2> "$OUT/aapt.log" || { cat "$OUT/aapt.log" >&2; exit 1; }
{ set +x; } 2>/dev/null
# Known noise caused by the extra android package (lStar = entry 0x647 > API 29's 0x607 attr entries):
# "entry index(1607) is beyond type entryCount(1543)", "entry count inconsistent", "Entry identifier 0x647 is
# larger than entry count 0x607", "Package not found for resource #01010647" (the last one: an XML *value*
# for android:lStar is then compiled as a plain int/string, which TypedArray.getFloat still reads).
grep -v '0x01010647\|#01010647\|entry count inconsistent\|Entry identifier 0x647' "$OUT/aapt.log" >&2 || true
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, $(du -h "$OUT/resources.ap_" | cut -f1) resources.ap_"
