#!/usr/bin/env bash
# Build step run by Maven (antrun): unpacks the AARs that copy-dependencies put in target/aar-main and
# target/aar-test, puts their classes on the class paths and makes R and the resource file with aapt.
set -euo pipefail
cd target
rm -rf aar && mkdir -p aar assets classes test-classes generated-sources/r
res=() packages=()
for scope in main test; do
    out=classes
    [ "$scope" = test ] && out=test-classes
    for aar in aar-"$scope"/*.aar; do
        # The test folder holds the main AARs too; only its own ones go to the test classes.
        if [ ! -f "$aar" ] || { [ "$scope" = test ] && [ -f aar-main/"$(basename "$aar")" ]; }; then continue; fi
        dir=aar/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out" -x 'META-INF/*'; fi
        done
        if [ "$scope" = main ] && [ -d "$dir/res" ]; then
            # Debian's old aapt reads <id name="x"/> only in its long form.
            sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' "$dir"/res/values/*.xml
            res+=(-S "$dir/res")
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        fi
    done
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F app.ap_
