#!/usr/bin/env bash
# The Android build steps that Maven has no plugin for, run in generate-sources:
# the AARs' classes onto the class path, aapt2 compile and link of the AARs' and the app's
# resources against Debian's framework-res.apk, the R classes compiled into target/classes,
# and the test_config.properties that Robolectric reads.
set -euo pipefail
BASE=$1
OUT=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
WORK=$OUT/res-work
rm -rf "$WORK"
mkdir -p "$WORK/aar" "$WORK/flat" "$WORK/r" "$WORK/stub/res/values" "$OUT/classes" "$OUT/test-classes/com/android/tools"

unjar() { # classes of one jar into a class folder, without what the JVM here must not load
    unzip -qqo "$1" -d "$2" -x 'module-info.class' 'META-INF/versions/*' >/dev/null || [ $? -eq 11 ]
}

OVERLAYS=()
PACKAGES=()
for aar in "$OUT"/aars/main/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$WORK/aar/$name
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unjar "$jar" "$OUT/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$WORK/flat/$name.zip"
        OVERLAYS+=(-R "$WORK/flat/$name.zip")
    fi
    if [ -s "$dir/R.txt" ]; then
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
for aar in "$OUT"/aars/test/*.aar; do
    [ -f "$OUT/aars/main/$(basename "$aar")" ] && continue
    dir=$WORK/aar/test-$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unjar "$jar" "$OUT/test-classes"
    done
done

# androidx.core needs android:attr/lStar (API 31), which the API 29 framework-res.apk lacks:
# a framework stub that holds only that attribute at its real id.
cat > "$WORK/stub/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$WORK/stub/res/values/values.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt2 compile --dir "$WORK/stub/res" -o "$WORK/stub.zip"
aapt2 link -x -o "$WORK/stub.apk" --manifest "$WORK/stub/AndroidManifest.xml" "$WORK/stub.zip"

APP=()
if [ -d "$BASE/src/main/res" ]; then
    aapt2 compile --dir "$BASE/src/main/res" -o "$WORK/flat/app.zip"
    APP=(-R "$WORK/flat/app.zip")
fi
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
# The app's own other packages whose R classes the code names.
PACKAGES+=(cn.vallatec.player cn.vellavio.push cn.vellavio.film.advert)
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt2 link -o "$OUT/resources.ap_" -I "$FRAMEWORK" -I "$WORK/stub.apk" \
    --manifest "$BASE/src/main/AndroidManifest.xml" --auto-add-overlay \
    "${OVERLAYS[@]}" "${APP[@]}" "${ASSETS[@]}" \
    --java "$WORK/r" ${EXTRA:+--extra-packages "$EXTRA"}

# The R classes are compiled here, not by the compiler plugin, whose excludes keep the tree's
# own copies of three library R classes out (README).
find "$WORK/r" -name R.java > "$WORK/r-files"
javac -nowarn --release 17 -encoding UTF-8 -d "$OUT/classes" @"$WORK/r-files"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=cn.vellavio.flim
PROPS
