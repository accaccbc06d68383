# Unpacks the AARs in target/aar, puts their classes in target/classes and makes R and
# target/app.ap_ with Debian's aapt, installed when missing.
set -e
F=/usr/share/android-framework-res/framework-res.apk
[ -x /usr/bin/aapt ] && [ -f $F ] || { apt-get update && apt-get install -y aapt android-framework-res; }
mkdir -p target/classes target/r
cd target/aar
S= P=
for f in *.aar; do
  d=${f%.aar}
  mkdir -p $d && (cd $d && jar xf ../$f)
  [ ! -f $d/classes.jar ] || (cd ../classes && jar xf ../aar/$d/classes.jar)
  [ ! -d $d/res ] || S="$S -S target/aar/$d/res" P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
grep -rl '<id name' */res | xargs -r sed -i 's/<id name=/<item type="id" name=/'
cd ../..
aapt package -f -m --auto-add-overlay --extra-packages ${P#:} -M src/main/AndroidManifest.xml \
  -S src/main/res $S -A src/main/assets -I $F -J target/r -F target/app.ap_
