#!/bin/bash
# Stands in for the application server's admin tools (bin/wsadmin.sh, and bin/GenPluginCfg.sh, a
# link to this file) that InstallEnroleApp runs: it records each call as one line, the tool's name
# then its arguments shell-quoted, in calls.txt beside bin/, and succeeds.
log="$(dirname "$0")/../calls.txt"
{ printf "%s" "$(basename "$0")"; [ $# -gt 0 ] && printf " %q" "$@"; echo; } >> "$log"
