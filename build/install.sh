#!/usr/bin/env bash
# Installs what the build, the tests and the start need and the machine lacks: Debian's aapt and
# framework resources (R and the resources file), Maven, and espeak-ng (word audio of the SDK
# server stand-in).
set -euo pipefail
need=()
command -v aapt >/dev/null || need+=(aapt)
[[ -f /usr/share/android-framework-res/framework-res.apk ]] || need+=(android-framework-res)
command -v mvn >/dev/null || need+=(maven)
command -v python3 >/dev/null || need+=(python3)
command -v espeak-ng >/dev/null || need+=(espeak-ng)
if (( ${#need[@]} )); then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}"
fi
