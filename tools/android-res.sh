#!/usr/bin/env bash
# android-res.sh <target-dir> <app-res-dir> <app-manifest>
# Unpacks each AAR's classes into the class output, links the app's and the AARs' resources with
# Debian's aapt (making R for the app and each library package, and the resource apk), and writes
# the build-system file through which Robolectric finds them.
set -euo pipefail
T=$1; APPRES=$2; MANIFEST=$3
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AARS=$T/aars; GEN=$T/generated-sources/r
rm -rf "$AARS" "$GEN"; mkdir -p "$AARS" "$GEN" "$T/classes" "$T/test-classes"
unpack() { # $1 = folder of .aar files, $2 = classes output dir
  [ -d "$1" ] || return 0
  : > "$AARS/.$(basename "$2")"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    n=$(basename "$aar" .aar); d=$AARS/$n; mkdir -p "$d"
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qo "$j" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? = 11 ]; }
      # Kotlin finds top-level functions (e.g. viewModelScope) through the .kotlin_module files
      [ -f "$j" ] && { unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || [ $? = 11 ]; }
    done
    # aapt 1 fixups of AAR resources written for aapt 2
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
      find "$d/res" -name '*.xml' -path '*/layout*' -exec sed -i -E 's#="@id/#="@+id/#g' {} +
    fi
    echo "$n" >> "$AARS/.$(basename "$2")"
  done
}
unpack "$T/aar-files" "$T/classes"
unpack "$T/aar-files-test" "$T/test-classes"
args=(-S "$APPRES"); pkgs=()
for n in $(cat "$AARS/.classes"); do
  d=$AARS/$n
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FW" "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$GEN" -F "$T/resources.ap_"
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$(realpath "$MANIFEST")
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
PROPS
