#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. target/sources: src/main/java less the files named in excluded-sources.txt (symlinks);
#  2. unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes onto
#     the class path (target/classes, test AARs to target/test-classes), their res/ for aapt;
#  3. the placeholder art: src/main/art holds each binary placeholder (images, animations,
#     videos) as Base64 text under its res/ or assets/ path; it is decoded into target/art, with
#     src/main/assets and the font (a copy of the machine's DejaVu Sans Bold);
#  4. aapt 1 compiles the app's res/ with the libraries' res/ into target/resources.ap_ and writes
#     the R classes to target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. the built sources: target/sources/java from src/main/java, target/sources/stubs from stubs/
#    (a line of excluded-sources.txt is a path under src/main/java, or stubs/<path>)
rm -rf "$T/sources"
grep -v -e '^#' -e '^[[:space:]]*$' excluded-sources.txt | sed 's/[[:space:]]*$//' | sort -u > "$T/excluded.txt" || true
mirror() { # $1 source folder, $2 prefix of its lines in the list, $3 target folder
  mkdir -p "$3"
  [ -d "$1" ] || return 0
  (cd "$1" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed "s|^\./|$2|") | sort \
    | comm -23 - "$T/excluded.txt" | while read -r f; do
      f="${f#"$2"}"
      mkdir -p "$3/$(dirname "$f")"
      ln -s "$PWD/$1/$f" "$3/$f"
    done
}
mirror src/main/java "" "$T/sources/java"
mirror stubs "stubs/" "$T/sources/stubs"

# 2. the AARs
unpack() { # $1 folder of AARs, $2 where their classes go
  local aar name dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
    for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -q -o "$jar" -d "$2" -x 'META-INF/*'; done
    if [ "$2" = "$T/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt 1 reads neither <id name=".."/> nor format="" on an android: attribute
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
        -e 's/(<attr [^>]*name="android:[^"]*"[^>]*) format="[^"]*"/\1/g' \
        -e 's/(<attr[^>]*) format="[^"]*"([^>]*name="android:[^"]*")/\1\2/g' {} +
      echo "$dir/res" >> "$T/aar-res.txt"
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> "$T/aar-packages.txt"
    fi
  done
}
rm -rf "$T/aar" "$T/aar-res.txt" "$T/aar-packages.txt"
touch "$T/aar-res.txt" "$T/aar-packages.txt"
unpack "$T/aars/main" "$T/classes"
unpack "$T/aars/test" "$T/test-classes"

# 3. the placeholder art
ART="$T/art"
rm -rf "$ART"; mkdir -p "$ART/res" "$ART/assets/font"
(cd src/main/art && find . -name '*.b64' | sed 's|^\./||') | while read -r f; do
  mkdir -p "$ART/$(dirname "$f")"
  base64 -d "src/main/art/$f" > "$ART/${f%.b64}"
done
cp -r src/main/assets/. "$ART/assets/"
cp /usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf "$ART/assets/font/DINPro-Bold.otf"

# 4. resources and R
GEN="$T/generated-sources/r"
rm -rf "$GEN"; mkdir -p "$GEN"
args=(package -f -m -J "$GEN" -M src/main/AndroidManifest.xml -S src/main/res -S "$ART/res")
while read -r res; do args+=(-S "$res"); done < "$T/aar-res.txt"
args+=(-A "$ART/assets")
extra="com.vallera.cardpackage.modulebaselib:com.vallera.cardpackage.modulelogin"
while read -r p; do extra="$extra:$p"; done < <(sort -u "$T/aar-packages.txt")
args+=(--auto-add-overlay --no-version-vectors --extra-packages "$extra" -I "$FRAMEWORK" -F "$T/resources.ap_")
aapt "${args[@]}"
