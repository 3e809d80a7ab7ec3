#!/bin/bash
# Links the app's resources with those of its AARs against Debian's framework-res.apk:
# R classes for the app's packages and for every library package, and the resource APK
# (with assets) that Robolectric loads through com/android/tools/test_config.properties.
set -e
cd "$(dirname "$0")/.."
T=target
OUT=${1:-$T}  # another folder for the outputs, to check resources without touching the build's
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

APP_PACKAGES=ua.wellarix.mobile.auth:ua.wellarix.mobile.base:ua.wellarix.mobile.bookmark:ua.wellarix.mobile.note:ua.wellarix.mobile.notification:ua.wellarix.mobile.player:ua.wellarix.mobile.promo:ua.wellarix.mobile.purchase:ua.wellarix.mobile.reader:ua.wellarix.mobile.review:ua.wellarix.mobile.web:ua.wellarix.mobile.worker:org.zenvovel.text.provider
# Library resources that name attributes newer than framework-res (API 29) are left out.
python3 tools/filter_res.py "$T/aars" "$T/filtered-res" "$FRAMEWORK"
res=(-S src/main/res)
packages=$APP_PACKAGES
for aar in "$T"/aars/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  if [ -d "$T/filtered-res/$(basename "$aar")" ]; then
    res+=(-S "$T/filtered-res/$(basename "$aar")")
    packages="$packages:$pkg"
  fi
done
rm -rf "$OUT/generated-sources/r" && mkdir -p "$OUT/generated-sources/r" "$OUT/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" $( [ -d src/main/assets ] && echo -A src/main/assets) -I "$FRAMEWORK" \
  --extra-packages "$packages" -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"
python3 tools/attr_type.py "$OUT/resources.ap_" "$OUT/generated-sources/r"
python3 tools/styleables.py "$OUT/generated-sources/r"
# androidx.navigation.common.R is committed with fixed ids (res/values/public.xml keeps them).
rm "$OUT/generated-sources/r/androidx/navigation/common/R.java"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$OUT")/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=ua.wellarix
PROPS
