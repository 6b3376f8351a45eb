#!/usr/bin/env bash
# Unpacks each AAR copied to $1/aar-files into $1/aars/NAME, merges its classes.jar and libs/*.jar into
# $1/classes (the plain jar the app compiles against), and rewrites the short <id name="x"/> form that aapt 1 refuses.
# The two test AARs go to $1/test-aar-classes instead (surefire's additionalClasspathElements).
set -euo pipefail
t=$1
mkdir -p "$t/aars" "$t/classes" "$t/test-aar-classes"
for f in "$t"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d="$t/aars/$n"
  [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  case "$n" in androidx.test*) out="$t/test-aar-classes"; rm -rf "$d/res" ;; *) out="$t/classes" ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' || [ $? = 11 ]
  done
  if [ -d "$d/res" ]; then
    { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
  fi
  touch "$d"
done
