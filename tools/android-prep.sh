#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml). Needs: unzip, aapt (Debian), framework-res.apk.
#  1. unpacks every AAR that dependency:build-classpath listed (target/android/aar-*.txt) into target/android/aar/<group>.<artifact>/
#  2. extracts the classes.jar (+ libs/*.jar) of main AARs into target/classes (so javac/kotlinc/surefire see them)
#     and of test-only AARs (androidx.test:monitor, ...) into target/aar-test-classes (surefire additionalClasspathElements)
#  3. stages src/main/java into target/src-main, less the files that tools/excluded-sources.txt names
#     (one bash pattern a line, relative to src/main/java; '*' crosses folders; '#' starts a comment)
#  4. runs aapt over the app res + every main AAR res dir, generating R.java for the app package and for
#     every library package that has an R.txt, and the resource APK Robolectric loads.
set -euo pipefail
: "${BASEDIR:?}" "${BUILD_DIR:?}"
AAPT="${AAPT:-aapt}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
GEN="$BUILD_DIR/android"
AAR_DIR="$GEN/aar"
R_DIR="$BUILD_DIR/generated-sources/r"
MAIN_CLASSES="$BUILD_DIR/classes"
TEST_CLASSES="$BUILD_DIR/aar-test-classes"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
RES="$BASEDIR/src/main/res"
ASSETS="$BASEDIR/src/main/assets"

command -v "$AAPT" >/dev/null || { echo "android-prep: '$AAPT' not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$AAR_DIR" "$MAIN_CLASSES" "$TEST_CLASSES"

# build-classpath writes one line joined by ':'; order = Maven's resolution order (direct deps first)
# (the file has no trailing newline: add one, or 'while read' drops the last AAR)
split() { { tr ':' '\n' < "$1"; echo; } | sed '/^[[:space:]]*$/d'; }
split "$GEN/aar-main.txt" > "$GEN/aar-main.lst"
split "$GEN/aar-all.txt"  > "$GEN/aar-all.lst"

res_args=()
pkgs=()
while read -r aar; do
  art_dir=$(dirname "$(dirname "$aar")")                 # .../<group path>/<artifactId>
  name="$(basename "$(dirname "$art_dir")").$(basename "$art_dir")"   # lifecycle.runtime vs core.runtime
  dest="$AAR_DIR/$name"
  if [ ! -f "$dest/.unpacked" ] || [ "$aar" -nt "$dest/.unpacked" ]; then
    rm -rf "$dest"; mkdir -p "$dest"
    unzip -q -o "$aar" -d "$dest"
    touch "$dest/.unpacked"
  fi
  if grep -qxF "$aar" "$GEN/aar-main.lst"; then out="$MAIN_CLASSES"; main=1; else out="$TEST_CLASSES"; main=0; fi
  for jar in "$dest/classes.jar" "$dest"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$out" -x 'META-INF/*' || [ $? -eq 11 ]; }  # 11: only META-INF inside
  done
  if [ "$main" = 1 ]; then
    if [ -d "$dest/res" ] && [ -n "$(ls -A "$dest/res")" ]; then res_args+=(-S "$dest/res"); fi
    if [ -s "$dest/R.txt" ]; then
      pkg=$(tr '\n' ' ' < "$dest/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
      [ -n "$pkg" ] && pkgs+=("$pkg")
    fi
  fi
done < "$GEN/aar-all.lst"

STAGE="$BUILD_DIR/src-main"
rm -rf "$STAGE"; mkdir -p "$STAGE"
mapfile -t excluded < <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$BASEDIR/tools/excluded-sources.txt")
(cd "$BASEDIR/src/main/java" && find . -type f -printf '%P\n') | while read -r f; do
  for pat in "${excluded[@]}"; do [[ "$f" == $pat ]] && continue 2; done
  mkdir -p "$STAGE/$(dirname "$f")"; cp "$BASEDIR/src/main/java/$f" "$STAGE/$f"
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
asset_args=(); [ -d "$ASSETS" ] && asset_args=(-A "$ASSETS")
rm -rf "$R_DIR"; mkdir -p "$R_DIR"
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$RES" "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$R_DIR" \
  --extra-packages "$extra" \
  --output-text-symbols "$GEN" \
  -F "$GEN/resources.ap_"
