#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar/{main,test}, links the app's
# resources with every main AAR's in one aapt run (so all R classes agree), and puts the AARs'
# classes where Maven's class paths look: main ones in target/classes, test ones in target/test-classes.
set -euo pipefail
target=target
framework=/usr/share/android-framework-res/framework-res.apk
res_args=() packages=()
for kind in main test; do
  classes=$target/classes; [[ $kind == test ]] && classes=$target/test-classes
  mkdir -p "$classes"
  for aar in $(ls "$target/aar/$kind"/*.aar 2>/dev/null | sort); do
    dir=$target/aar-x/$kind/$(basename "$aar" .aar)
    if [[ ! -d $dir ]]; then
      mkdir -p "$dir" && (cd "$dir" && jar xf "../../../../$aar")
    fi
    # A stamp in the class folder marks the library's classes as extracted there.
    stamp=$classes/.aar/$(basename "$aar")
    if [[ ! -f $stamp ]]; then
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [[ -f $jar ]] && (cd "$classes" && jar xf "../../$jar")
      done
      [[ $kind == main ]] && rm -rf "$classes/META-INF"
      mkdir -p "$classes/.aar" && touch "$stamp"
    fi
    [[ $kind == main ]] || continue
    [[ -d $dir/res ]] && res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [[ -n $pkg ]] && packages+=("$pkg")
  done
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" -A src/main/assets -J "$target/generated-sources/r" \
  --extra-packages "$extra" -F "$target/resources.ap_"
