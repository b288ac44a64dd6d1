#!/usr/bin/env bash
# Build step run by Maven: unpacks the AndroidX AARs, puts their classes in target/classes and
# links their resources with the app's through Debian's aapt into R.java and target/app.apk.
set -e
cd target
res=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -q "$aar" -d "$dir"
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  unzip -qo "$dir/classes.jar" -d classes
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res \
  "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
  -F app.apk --extra-packages androidx.appcompat:androidx.core:androidx.coordinatorlayout
