#!/bin/sh
# Builds the app's resource package with Debian's aapt and checks it: each id in R.java must name its resource.
set -e
t=target
for a in ads:19.0.1 ads-lite:19.0.1 basement:17.0.0; do
  n=play-services-${a%:*} v=${a#*:}
  mvn -q -B dependency:copy -Dartifact=com.google.android.gms:$n:$v:aar -DoutputDirectory=$t
  unzip -qo $t/$n-$v.aar 'res/*' -d $t/${a%:*}
done
mkdir -p $t/gen $t/classes
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $t/ads/res -S $t/ads-lite/res -S $t/basement/res \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/gen -F $t/Hoofer.apk
javac -d $t/classes $(find src/main/java -name '*.java')
ids() { sed -n 's/.* int \([A-Za-z0-9_]*\) *= *\([0-9a-fx]*\);/\1 \2/p' "$1" | while read n v; do echo $n $((v)); done; }
ids src/main/java/com/PridaRio/Hoofer/R.java > $t/want
ids $t/gen/R.java > $t/got
grep -vxFf $t/got $t/want && exit 1
aapt dump badging $t/Hoofer.apk | grep -q "label='Hoofer' icon='res/drawable/app_icon.png' banner='res/drawable/app_banner.png'"
aapt dump xmltree $t/Hoofer.apk AndroidManifest.xml | grep -A1 com.google.android.gms.version | grep -q =@0x7f030000
