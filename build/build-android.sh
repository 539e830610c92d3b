#!/usr/bin/env bash
# Android part of the Maven build (called by exec-maven-plugin in the initialize phase).
#  1. classes.jar (+ libs/*.jar) of every AAR -> target/android/classes (test-only AARs -> target/android/test-classes)
#  2. AAR res/ copied + sanitised for aapt1 / API-29 framework-res.apk
#  3. assets: src/main/assets plus SheetJS (npm package xlsx, not committed) for the editor page
#  4. aapt1: R.java for the app package + every AAR package (+ EXTRA_R_PACKAGES), resources apk with the assets
#  5. javac the R classes into target/android/classes
#  6. com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
: "${BASEDIR:?}" "${BUILD_DIR:?}" "${APP_PACKAGE:?}"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
EXTRA_R_PACKAGES=${EXTRA_R_PACKAGES:-}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
XLSX_VERSION=0.18.5
WORK=$BUILD_DIR/android
# Not target/classes: kotlin-maven-plugin drops the output directory from kotlinc's class path.
CLASSES=$WORK/classes
TEST_CLASSES=$WORK/test-classes
JAVAC=${JAVA_HOME:+$JAVA_HOME/bin/}javac

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# Up-to-date check: skip everything when nothing that feeds it changed.
STAMP=$WORK/.stamp
AAR_LIST=$(cd "$BUILD_DIR/aars" && ls -R | md5sum)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$AAR_LIST" ] && [ -z "$(find "$MANIFEST" "$APP_RES" "$APP_ASSETS" "$0" "$(dirname "$0")/sanitize-res.pl" -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  exit 0
fi
# unzip exits 11 when an -x pattern matched nothing: not an error here
xunzip() { unzip -qo "$@" 2>/dev/null || [ $? -eq 11 ]; }
rm -rf "$WORK"; mkdir -p "$WORK/res" "$WORK/aar/main" "$WORK/aar/test" "$CLASSES" "$TEST_CLASSES" "$WORK/assets"

# ---- 0. explode the .aar files copied by maven-dependency-plugin:copy-dependencies
for scope in main test; do
  for a in "$BUILD_DIR/aars/$scope"/*.aar; do
    [ -f "$a" ] || continue
    n=$(basename "$a" .aar)
    [ $scope = test ] && [ -f "$BUILD_DIR/aars/main/$n.aar" ] && continue   # already on the main class path
    xunzip "$a" -d "$WORK/aar/$scope/$n" -x 'jni/*' 'lint.jar' 'aidl/*' 'prefab/*'
  done
done

# ---- 1. classes
for scope in main test; do
  dest=$CLASSES; [ $scope = test ] && dest=$TEST_CLASSES
  for d in "$WORK/aar/$scope"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && xunzip "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
    done
  done
done

# ---- 2. resources (and assets) of the AARs
RES_ARGS=()
PKGS=()
for d in "$WORK/aar/main"/*/; do
  name=$(basename "$d")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ] && PKGS+=("$p")
  fi
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$WORK/assets/"
  [ -d "$d/res" ] || continue
  dst=$WORK/res/$name
  mkdir -p "$dst"
  for q in "$d"res/*/; do
    qn=$(basename "$q")
    # framework-res.apk is API 29: drop resource dirs for API 30+ (values-v31, drawable-v33, ...)
    if [[ $qn =~ -v([0-9]+)($|-) ]] && [ "${BASH_REMATCH[1]}" -ge 30 ]; then continue; fi
    cp -r "$q" "$dst/"
  done
  RES_ARGS+=(-S "$dst")
done
perl "$(dirname "$0")/sanitize-res.pl" "$WORK/res"

# ---- 3. app assets, and SheetJS for the editor page (assets/excel/index2.html loads excel/xlsx.full.min.js)
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS/." "$WORK/assets/"
NPM_DIR=$BUILD_DIR/npm
if [ ! -f "$NPM_DIR/node_modules/xlsx/dist/xlsx.full.min.js" ]; then
  npm install --no-save --no-audit --no-fund --silent --prefix "$NPM_DIR" "xlsx@$XLSX_VERSION" >&2
fi
mkdir -p "$WORK/assets/excel"
cp "$NPM_DIR/node_modules/xlsx/dist/xlsx.full.min.js" "$WORK/assets/excel/"

# ---- 4. aapt
mkdir -p "$WORK/gen"
for p in $(echo "$EXTRA_R_PACKAGES" | tr ':,' '  '); do PKGS+=("$p"); done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
APP_RES_ARGS=()
[ -d "$APP_RES" ] && APP_RES_ARGS=(-S "$APP_RES")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${APP_RES_ARGS[@]}" "${RES_ARGS[@]}" -A "$WORK/assets" \
  -I "$FRAMEWORK_RES" \
  -J "$WORK/gen" --extra-packages "$EXTRA" \
  --output-text-symbols "$WORK" \
  -F "$WORK/resources.apk"

# ---- 5. compile the R classes
find "$WORK/gen" -name R.java > "$WORK/r-sources.txt"
"$JAVAC" -nowarn -encoding UTF-8 --release 8 -d "$CLASSES" @"$WORK/r-sources.txt"
[ -f "$CLASSES/$(echo "$APP_PACKAGE" | tr . /)/R.class" ] || { echo "R classes not compiled" >&2; exit 1; }

# ---- 6. Robolectric build-system API file
CFG=$BUILD_DIR/generated-test-resources/android/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$WORK/resources.apk
android_custom_package=$APP_PACKAGE
PROPS
echo "$AAR_LIST" > "$STAMP"
