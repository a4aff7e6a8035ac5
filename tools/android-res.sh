#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources (see pom.xml). Inputs: the AARs that
# maven-dependency-plugin:copy-dependencies put into target/aar/<scope>/*.aar.
#  1. classes.jar (+ libs/*.jar) of every compile-scope AAR  -> unpacked into target/classes
#     (on javac's and surefire's class path without any system-scope dependency)
#     classes.jar of every test-scope AAR (androidx.test:monitor ...) -> target/aar-test-classes
#  2. aapt: R.java for the app package and every AAR package that has resources
#     -> target/generated-sources/r ; binary resources APK -> target/resources.ap_
set -euo pipefail
BASE=$1; OUT=$2; FRAMEWORK_RES=${3:-/usr/share/android-framework-res/framework-res.apk}
# $4 (optional): more R packages, colon-separated, for libraries whose res the app itself provides
# (e.g. com.lzy.imagepicker when its AAR is not served and its layouts are written into src/main/res)
MORE_R=${4:-}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

AAR=$OUT/aar; X=$OUT/aar-x
rm -rf "$X" "$OUT/generated-sources/r" "$OUT/aar-test-classes"
mkdir -p "$X" "$OUT/classes" "$OUT/aar-test-classes" "$OUT/generated-sources/r"

unpack() { # $1 = aar, $2 = where its classes go
  local name d; name=$(basename "$1" .aar); d=$X/$name; mkdir -p "$d"
  (cd "$d" && jar xf "$1")
  if [ -f "$d/classes.jar" ]; then (cd "$2" && jar xf "$d/classes.jar"); fi
  for l in "$d"/libs/*.jar; do if [ -f "$l" ]; then (cd "$2" && jar xf "$l"); fi; done
}
RES_ARGS=(); PKGS=()
# Library resources: a library listed earlier wins a clash (aapt -S: first match wins).
# Put dependents before their dependencies (design before appcompat-v7 ...): AAR_ORDER lists name prefixes.
AAR_ORDER=${AAR_ORDER:-"design appcompat-v7 recyclerview-v7 transition"}
ordered=()
for p in $AAR_ORDER; do for f in "$AAR"/compile/*."$p"-[0-9]*.aar; do if [ -f "$f" ]; then ordered+=("$f"); fi; done; done
for f in "$AAR"/compile/*.aar; do [[ " ${ordered[*]} " == *" $f "* ]] || ordered+=("$f"); done
for f in "${ordered[@]}"; do
  unpack "$f" "$OUT/classes"
  d=$X/$(basename "$f" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for f in "$AAR"/test/*.aar; do if [ -f "$f" ]; then unpack "$f" "$OUT/aar-test-classes"; fi; done

[ -n "$MORE_R" ] && PKGS+=($(echo "$MORE_R" | tr ':' ' '))
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" -A "$BASE/src/main/assets" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$OUT/generated-sources/r" -F "$OUT/resources.ap_"
echo "android-res: R for app + [$EXTRA]; $(ls "$AAR"/compile/*.aar | wc -l) compile AARs, apk $OUT/resources.ap_"
