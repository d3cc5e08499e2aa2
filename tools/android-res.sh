#!/usr/bin/env bash
# Called by Maven (generate-sources). Args: <target dir> <framework-res.apk> <app package>
# 1. copies src/main/java, less the files named in build/excluded-sources.txt, to target/selected-sources;
# 2. unzips each AAR listed in target/aar-main.txt / aar-test.txt (dependency:build-classpath) and puts its
#    classes.jar (+ libs/*.jar) into target/classes or target/test-classes;
# 3. links src/main/res and every AAR's res/ with aapt2 into R.java (the app's and each library's package)
#    and target/resources.ap_, and writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
T=$(realpath "$1"); FRAMEWORK=$2; PKG=$3; B=$(pwd)

rm -rf "$T/selected-sources"; mkdir -p "$T/selected-sources"
(cd src/main/java && find . -type f | sed 's#^\./##' | sort) \
  | grep -vxFf <(sed -e 's/#.*//' -e 's/[[:space:]]*$//' build/excluded-sources.txt | grep .) \
  | tar -C src/main/java -cf - --verbatim-files-from -T - | tar -C "$T/selected-sources" -xf -

rm -rf "$T/aars" "$T/res-flat" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/res-flat"
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  tr ':' '\n' < "$T/aar-$kind.txt" | grep '\.aar$' | while read -r aar; do
    d=$T/aars/$kind/$(basename "$aar" .aar); mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$out" && jar xf "$j"); done
    rm -rf "$out/META-INF/MANIFEST.MF"
  done
done

# aapt2: libraries first, the app last, so that the app's resources win (-R overlays, in order)
R=(); P=()
for d in "$T"/aars/main/*; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z=$T/res-flat/$(basename "$d").zip
    aapt2 compile --dir "$d/res" -o "$z"
    R+=(-R "$z")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && P+=("$p")
done
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o "$T/res-flat/app.zip"
  R+=(-R "$T/res-flat/app.zip")
fi
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
(IFS=:; aapt2 link --auto-add-overlay -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  "${R[@]}" "${A[@]}" --java "$T/generated-sources/r" --extra-packages "${P[*]}" \
  -o "$T/resources.ap_")

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
