#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): puts the classes of every AAR on the
# class folders and makes the R classes and the resource apk with Debian's aapt, as Robolectric
# loads them. Usage: android-prepare.sh <project dir> <build dir>
set -euo pipefail
P=$1; T=$2
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/aar" "$T/generated-sources/r"
unpack() { # aar, class folder
  local n x; n=$(basename "$1" .aar); x="$T/aar/$n"
  if [ ! -d "$x" ]; then mkdir -p "$x"; unzip -qo "$1" -d "$x"; fi
  if [ ! -f "$2/.aar-$n" ]; then
    [ ! -f "$x/classes.jar" ] || { unzip -qo "$x/classes.jar" -d "$2" -x "META-INF/MANIFEST.MF" || [ $? = 11 ]; }
    for j in "$x"/libs/*.jar; do [ ! -f "$j" ] || { unzip -qo "$j" -d "$2" -x "META-INF/MANIFEST.MF" || [ $? = 11 ]; }; done
    touch "$2/.aar-$n"
  fi
}
for a in "$T"/aars-main/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aars-all/*.aar; do
  [ -f "$T/aars-main/$(basename "$a")" ] || unpack "$a" "$T/test-classes"
done
# Library resources, with the fixes Debian's aapt v1 (framework API 29) needs.
STAMP="$T/generated-sources/r/.stamp"
if [ -f "$STAMP" ] && [ -z "$(find "$P/src/main/res" "$P/src/main/AndroidManifest.xml" -newer "$STAMP" | head -1)" ]; then exit 0; fi
RES=(); PKGS=()
for a in "$T"/aars-main/*.aar; do
  x="$T/aar/$(basename "$a" .aar)"
  [ -d "$x/res" ] || continue
  # Material components' and ConstraintLayout's resources are beyond aapt v1; no job shows them.
  case "$(basename "$x")" in material-*|constraintlayout-*) continue;; esac
  r="$x/res-fixed"
  if [ ! -d "$r" ]; then
    cp -r "$x/res" "$r"
    find "$r" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
    find "$r" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e '/<attr name="android:lStar"\/>/d' -e 's/android:lStar="[^"]*"//g' {} +
  fi
  RES+=(-S "$r")
  if [ -s "$x/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$P/src/main/AndroidManifest.xml" \
  -S "$P/src/main/res" "${RES[@]}" -I "$FW" --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/hecate.ap_"
# core's ColorStateListItem loses android:lStar above: keep the field its code reads.
CR="$T/generated-sources/r/androidx/core/R.java"
if [ -f "$CR" ] && ! grep -q 'ColorStateListItem_android_lStar' "$CR"; then
  sed -i 's/\(public static final int ColorStateListItem_lStar=\)\([0-9]*\);/&\n        public static final int ColorStateListItem_android_lStar=\2;/' "$CR"
fi
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=dev.elvador.hecate\n' \
  "$T/hecate.ap_" "$P/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"
touch "$STAMP"
