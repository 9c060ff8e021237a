#!/usr/bin/env bash
# Android resources and AARs for a plain Maven build. Run by exec-maven-plugin in generate-sources,
# from the project folder, after maven-dependency-plugin copied every AAR dependency to target/aar/.
#
# Out: target/classes/                   classes.jar (+ libs/*.jar) of every AAR, so they are on the
#                                        compile and test class paths
#      target/generated-sources/r/       R.java for the app (final ids: usable in switch) and for
#                                        every AAR package that uses resources (same ids)
#      target/resources.apk              resources.arsc + binary manifest + res/ + assets/
#      target/test-classes/com/android/tools/test_config.properties   read by Robolectric
#
# Needs Debian's aapt and android-framework-res (API 29 framework), and unzip.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=src/main/AndroidManifest.xml
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)

rm -rf "$T/aar-unpacked" "$T/generated-sources/r"
mkdir -p "$T/aar-unpacked" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

args=(-S src/main/res)
if [ -d src/main/assets ]; then args+=(-A src/main/assets); fi
pkgs=()
for aar in "$T"/aar/*.aar; do
  d="$T/aar-unpacked/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then args+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then args+=(-A "$d/assets"); fi
  # an R class for the AAR's package, unless its (non-namespaced) R.txt is empty
  if [ ! -f "$d/R.txt" ] || [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$T"/aar/*.aar # copied afresh by the next build: no stale AAR after a version change
# the WeChat stand-in (stubs/java) replaces the SDK's WXAPIFactory: drop the SDK's copy
rm -f "$T/classes/com/tencent/mm/opensdk/openapi/WXAPIFactory.class"

# core 1.9.0 declares android:lStar (API 31), unknown to aapt's API 29 framework: drop it before linking
core=$(ls -d "$T"/aar-unpacked/core-1.* | head -1)
sed -i '/<attr name="android:lStar"\/>/d' "$core/res/values/values.xml"

# lifecycle 2.3 and savedstate 1.1 declare ids as <id name="x"/>, which aapt 10 rejects: make them items
for v in "$T"/aar-unpacked/*/res/values/values.xml; do
  sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$v"
done

extra=$(printf '%s\n' "${pkgs[@]}" | grep -v -x -e '' -e "$PKG" | sort -u | paste -sd: || true)
if [ -n "$extra" ]; then args+=(--extra-packages "$extra"); fi

# first -S wins: the app's res/ overrides the libraries'
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" "${args[@]}" \
  -J "$T/generated-sources/r" -F "$T/resources.apk"

# ... but ColorStateListInflaterCompat reads ColorStateListItem_android_lStar on SDK >= 31 (Robolectric
# runs 35): put the attribute (0x01010647) back into androidx.core's R, in R.txt's order
R=$T/generated-sources/r/androidx/core/R.java
perl -0pi -e 's/(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f), /$1, 0x01010647, /;
  s/(ColorStateListItem_alpha = )2;/${1}3;\n        public static final int ColorStateListItem_android_lStar = 2;/;
  s/(ColorStateListItem_lStar = )3;/${1}4;/' "$R"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=$PKG
EOP
