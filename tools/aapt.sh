#!/usr/bin/env bash
# Build step (run by the pom in generate-sources): unpacks the AARs that target/aars holds
# (classes.jar into target/classes, res/ beside it), then runs Debian's aapt on the manifest and
# src/main/res with the AARs' res: com.zenvolio.app880.R and the AARs' R classes go to
# target/generated-sources/r, the packed resources to target/resources.ap_ for Robolectric.
# The themes server stand-in's skin package (stubs/theme) goes beside its class as theme.apk.
# Test-only AARs (target/test-aars) give their classes to target/test-classes.
set -euo pipefail
t=${1:-target}
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/aar"
res=() pkgs=()
for aar in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$aar" .aar)"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  fi
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
# AARs that only the tests use (Robolectric's androidx.test monitor): their classes go to target/test-classes
mkdir -p "$t/test-classes"
for aar in "$t"/test-aars/*.aar; do
  [ -e "$aar" ] && unzip -p "$aar" classes.jar > "$t/aar/test.jar" && unzip -qo "$t/aar/test.jar" -d "$t/test-classes"
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  ${extra:+--extra-packages "$extra"} \
  -J "${AAPT_R_DIR:-$t/generated-sources/r}" -F "$t/resources.ap_"
mkdir -p "$t/classes/com/zenvolio/stub"
aapt package -f -M stubs/theme/AndroidManifest.xml -S stubs/theme/res \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/classes/com/zenvolio/stub/theme.apk"
