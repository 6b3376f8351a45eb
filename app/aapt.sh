#!/usr/bin/env bash
# Links src/main/res with every AAR's res (Debian's aapt 1 against the API 29 framework-res.apk):
# writes R.java for the app's package and every --extra-packages one, the binary resource apk and
# Robolectric's test_config.properties that points at it.
# Args: SRC_MAIN AARS_DIR TARGET
set -euo pipefail
main=$1 aars=$2 t=$3
gen=$t/generated-sources/r
mkdir -p "$gen" "$t/assets" "$t/test-classes/com/android/tools"
res=(-S "$main/res")
pkgs=(co.ix.vzmve com.jalnenix.common.image com.jalnenix.mobile.common.rate org.zuzuk)
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$gen" -F "$t/resources.apk"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.apk
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=${main}/assets
android_custom_package=com.cybemex.indycar
PROPS
