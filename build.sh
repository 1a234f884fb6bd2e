#!/bin/sh
# Builds the app: classes into target/classes, the manifest and resources, at R.java's ids, into target/app.apk.
set -e
v=14-robolectric-10818077
jar=target/android-all-$v.jar
r=src/main/java/com/ralnerex/science13326/R.java
mkdir -p target/classes target/res/values
[ -f $jar ] || mvn -q dependency:copy -Dartifact=org.robolectric:android-all:$v -DoutputDirectory=target
javac -cp $jar -d target/classes $(find src/main/java -name '*.java')
awk 'BEGIN { print "<resources>" }
    /static final class/ { t = $5 }
    /public static int/ { sub(";", "", $6); print "<public type=\"" t "\" name=\"" $4 "\" id=\"" $6 "\" />"
        if (t == "id") print "<item type=\"id\" name=\"" $4 "\" />" }
    END { print "</resources>" }' $r > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -S src/main/res --auto-add-overlay -I $jar -F target/app.apk
