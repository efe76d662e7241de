#!/bin/bash
# Starts the program on Equinox: ./run.sh [-data FOLDER] (under `xvfb-run -a` on a machine without a screen).
# Without -data the program asks for its data folder. Builds what is missing, then writes the Equinox
# configuration from the bundles that Maven copied into target/bundles. Each start builds the window
# anew (-clearPersistedState); the preferences in the data folder stay.
set -eu
cd "$(dirname "$0")"
[ -f wrappers/target/wrappers-1.0.0-jxpath.jar ] || mvn -B -q -f wrappers/pom.xml package
[ -f target/app.ui-1.0.0.jar ] || mvn -B -q package -DskipTests
RUN=$PWD/target/run
mkdir -p "$RUN/configuration" "$RUN/home"
FW=$(ls target/bundles/org.eclipse.osgi-*.jar)
bundles=
for jar in target/bundles/*.jar wrappers/target/wrappers-1.0.0-*.jar target/app.ui-1.0.0.jar; do
  case ${jar##*/} in
    org.eclipse.osgi-*) continue ;;
    org.apache.felix.scr-*|org.eclipse.equinox.common-*|org.eclipse.equinox.event-*) start=@2:start ;;
    org.eclipse.core.runtime-*) start=@4:start ;;
    *) start= ;;
  esac
  bundles=$bundles${bundles:+,}reference:file:$PWD/$jar$start
done
cat > "$RUN/configuration/config.ini" <<INI
osgi.bundles=$bundles
osgi.bundles.defaultStartLevel=4
osgi.framework=file:$PWD/$FW
osgi.instance.area=@noDefault
INI
# GTK, SWT and Java keep their user files inside the run folder
export HOME=$RUN/home XDG_CONFIG_HOME=$RUN/home/.config XDG_CACHE_HOME=$RUN/home/.cache XDG_DATA_HOME=$RUN/home/.local/share NO_AT_BRIDGE=1
exec java -Duser.home="$RUN/home" -Declipse.e4.inject.javax.warning=false \
  -jar target/launcher/org.eclipse.equinox.launcher-1.6.600.jar -configuration "$RUN/configuration" \
  -consoleLog -clearPersistedState -product app.ui.product -application app.ui.application "$@"
