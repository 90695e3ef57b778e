#!/usr/bin/env bash
# Run by the Maven build (generate-sources). Unpacks the AARs that Maven copied to target/aars
# (support library, Volley) and target/test-aars (Robolectric's androidx.test), puts their
# classes.jar onto the class path (target/classes, target/test-classes), and makes R.java and the
# resource package target/resources.ap_ with Debian's aapt from the app's res/ and the AARs' res/.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # aar, dir of the classes
    local d=${1%.aar}
    rm -rf "$d" && mkdir -p "$d" "$2"
    unzip -q -o "$1" -d "$d"
    unzip -q -o "$d/classes.jar" -d "$2"
}

res=() pkgs=()
for aar in "$t"/aars/*.aar; do
    unpack "$aar" "$t/classes"
    d=${aar%.aar}
    if [ -d "$d/res" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$t"/test-aars/*.aar; do
    unpack "$aar" "$t/test-classes"
done

mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$framework" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
