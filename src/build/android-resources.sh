#!/bin/bash
# Unpack the AARs that maven-dependency-plugin copied, put their classes on the class path,
# link every resource with Debian's aapt (v1) and write Robolectric's test_config.properties.
# Run by exec-maven-plugin in generate-sources:  $1=${project.basedir}  $2=${project.build.directory}
# Needs: apt-get install aapt android-framework-res unzip
set -euo pipefail
BASE=$1; TARGET=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # API 29; aapt cannot read android-all
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
AARS=$TARGET/aars                  # one folder per unpacked main AAR
GEN=$TARGET/generated-sources/r    # R.java for every package
OUT=$TARGET/android                # resources.ap_ + R.txt
CLASSES=$TARGET/classes; TEST_CLASSES=$TARGET/test-classes
TESTCFG=$TEST_CLASSES/com/android/tools/test_config.properties
# The app's R is needed under these packages too (the manifest package gets one anyway).
APP_PACKAGES="tw.com.eldevan.www.familymark grasea.familife tw.com.belveren.core tw.com.eldevan.chat com.miterio.cgimagerecognitionsdk com.cysario.familyCamSDK com.dorriza.unimini tw.com.eldevan.www.familybeaconsdk app.ui"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }

normalize_res() { # rewrite aapt2-only syntax found in newer AARs into what aapt v1 accepts
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # API 30+ qualified folders may reference framework resources that API-29 framework-res.apk lacks
  find "$1" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  # aapt2 resolves @id/x declared in another file; aapt v1 wants @+id/x
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'
}
unpack_aar() { # $1=aar $2=unpack dir $3=classes dir; the stamp lives in $3 so a wiped target/classes is refilled
  local stamp=$3/META-INF/aar-stamps/$(basename "$1" .aar)
  if [ ! -f "$2/.done" ]; then
    rm -rf "$2"; mkdir -p "$2"; unzip -qq -o "$1" -d "$2"; normalize_res "$2/res"; touch "$2/.done"
  fi
  if [ ! -f "$stamp" ]; then
    for j in "$2"/classes.jar "$2"/libs/*.jar; do if [ -f "$j" ]; then unzip -qq -o "$j" -d "$3"; fi; done
    rm -f "$3/META-INF/MANIFEST.MF"; mkdir -p "$(dirname "$stamp")"; touch "$stamp"
  fi
}
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }

# 1. AARs -> target/aars/<artifactId>-<version>/, classes -> target/classes (test AARs -> target/test-classes)
mkdir -p "$AARS" "$CLASSES" "$TEST_CLASSES" "$(dirname "$TESTCFG")"
for f in "$TARGET"/aar-files/main/*.aar; do unpack_aar "$f" "$AARS/$(basename "$f" .aar)" "$CLASSES"; done
for f in "$TARGET"/aar-files/test/*.aar; do
  if [ -f "$f" ]; then unpack_aar "$f" "$TARGET/test-aars/$(basename "$f" .aar)" "$TEST_CLASSES"; fi
done

# 2. aapt, unless nothing changed (re-generating R.java would force a full recompile)
AAR_LIST=$(ls "$TARGET"/aar-files/main/)
if [ -f "$OUT/resources.ap_" ] && [ -f "$TESTCFG" ] && [ "$AAR_LIST" = "$(cat "$OUT/aars.txt" 2>/dev/null)" ] \
   && [ -z "$(find "$RES" "$MANIFEST" "$0" $( [ -d "$ASSETS" ] && echo "$ASSETS") -newer "$OUT/resources.ap_" -print -quit)" ]; then
  echo "android-resources: up to date"; exit 0
fi
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT"
RES_ARGS=(-S "$RES")          # -S order = precedence (first wins): the app, then the libraries
PKGS=($APP_PACKAGES)
for f in "$TARGET"/aar-files/main/*.aar; do
  d=$AARS/$(basename "$f" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then p=$(pkg_of "$d/AndroidManifest.xml"); if [ -n "$p" ] && [ "$p" != androidx.cardview ]; then PKGS+=("$p"); fi; fi  # androidx.cardview.R is the first commit's file
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSET_ARGS=(); if [ -d "$ASSETS" ]; then ASSET_ARGS=(-A "$ASSETS"); fi

aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -J "$GEN" --extra-packages "$EXTRA" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
# aapt writes a Manifest class (the manifest's <permission>s) for every package; where the sources hold their own, theirs stays
for m in $(cd "$GEN" && find . -name Manifest.java); do if [ -f "$BASE/src/main/java/$m" ]; then rm "$GEN/$m"; fi; done
echo "$AAR_LIST" > "$OUT/aars.txt"

# 3. Robolectric (binary resources) finds the linked app through this file on the test class path
cat > "$TESTCFG" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$(pkg_of "$MANIFEST")
PROPS
echo "android-resources: linked $(( ${#RES_ARGS[@]} / 2 )) res dirs, R for $(echo "$EXTRA" | tr ':' '\n' | wc -l) packages"
