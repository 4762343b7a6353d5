#!/bin/bash
# Makes R.java and target/resources.ap_ from src/main/res and the AARs' resources, and puts the
# AARs' classes on the class paths (Maven puts no AAR there itself).
set -e
cd target
rm -rf aar/x && mkdir -p aar/x generated-sources/r classes test-classes
res=() packages=()
for aar in aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=aar/x/$name
    mkdir -p "$dir" && (cd "$dir" && jar xf "../../../$aar")
    if [ -f "$dir/classes.jar" ]; then
        # Robolectric's own AARs (androidx.test) belong to the tests only.
        case $name in androidx.test*) to=test-classes ;; *) to=classes ;; esac
        (cd "$to" && jar xf "../$dir/classes.jar" && rm -f META-INF/MANIFEST.MF)
    fi
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" \
    -J generated-sources/r -F resources.ap_ ${extra:+--extra-packages "$extra"}
