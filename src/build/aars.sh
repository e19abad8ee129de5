#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars/{main,test}, puts their classes into
# target/classes (test-only ones into target/test-classes), makes R classes and the resource
# package with Debian's aapt, and links the compiled sources into target/src-in, leaving out
# the files named in src/build/excluded.txt.
set -euo pipefail
cd "$(dirname "$0")/../.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes" "$T/aars/x" "$T/generated-sources/r"

unz() { # zip dest
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi
}

main_aars=$(ls "$T"/aars/main/*.aar 2>/dev/null || true)
res_args=() pkgs=()
for kind in main test; do
  for aar in "$T"/aars/$kind/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    if [ $kind = test ] && [ -e "$T/aars/main/$name.aar" ]; then continue; fi
    x="$T/aars/x/$name"
    if [ ! -e "$x/.done" ]; then
      rm -rf "$x"; unz "$(readlink -f "$aar")" "$x"
      # aapt v1 does not read aapt2's <id name=".."/> in values
      find "$x/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} + 2>/dev/null || true
      touch "$x/.done"
    fi
    dest="$T/classes"; [ $kind = test ] && dest="$T/test-classes"
    if [[ $name == butterknife-runtime-* ]]; then
      # ButterKnife 7.0.1 comes first: take only the names it lacks (Unbinder, internal.Utils)
      unzip -qo "$x/classes.jar" 'butterknife/Unbinder*' 'butterknife/internal/Utils*' 'butterknife/internal/ImmutableList*' -d "$dest"
      continue
    fi
    for j in "$x/classes.jar" "$x"/libs/*.jar; do
      [ -e "$j" ] && unz "$(readlink -f "$j")" "$dest"
    done
    rm -rf "$dest/META-INF/"*.kotlin_module.disabled 2>/dev/null || true
    if [ $kind = main ] && [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
      res_args+=(-S "$x/res")
      if [ -s "$x/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
done

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) -I "$FW" \
  ${extra:+--extra-packages "$extra"} \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# the committed com.lanvorio.camera.Manifest is the permissions class
rm -f "$T/generated-sources/r/com/lanvorio/camera/Manifest.java"

# sources: everything under src/main/java but the files still excluded
rm -rf "$T/src-in"; mkdir -p "$T/src-in"
(cd src/main/java && find . -name '*.java' -o -name '*.kt') | sed 's|^\./||' | sort > "$T/all-sources.txt"
grep -v '^\s*#' src/build/excluded.txt | sed '/^\s*$/d' | sort > "$T/excluded-sources.txt"
comm -23 "$T/all-sources.txt" "$T/excluded-sources.txt" | while read -r f; do
  mkdir -p "$T/src-in/$(dirname "$f")"
  ln -s "$PWD/src/main/java/$f" "$T/src-in/$f"
done
