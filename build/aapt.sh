#!/usr/bin/env bash
# Puts the AARs that Maven copied into target/ on the class path and makes R and resources.ap_ with aapt.
set -euo pipefail
t=target res=() pkgs=()
unpack() { # aar, folder, classes folder
    rm -rf "$2" && mkdir -p "$2" "$3" && unzip -qo "$1" -d "$2"
    for jar in "$2"/classes.jar "$2"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$3"
    done
    return 0
}
for aar in "$t"/test-aars/*.aar; do unpack "$aar" "$t/aar/$(basename "$aar" .aar)" "$t/test-classes"; done
for aar in "$t"/aars/*.aar; do
    d="$t/aar/$(basename "$aar" .aar)"
    unpack "$aar" "$d" "$t/classes"
    [ -d "$d/res" ] || continue
    # aapt 10 reads neither of these aapt2 forms; the rewrites mean the same to Android.
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' {} +
    res+=(-S "$d/res")
    [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/resources.ap_"
