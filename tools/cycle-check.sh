#!/bin/bash
# Development check (not part of the build): usage tools/cycle-check.sh <checkout> [<regex of the files to keep>]
# (default: tools/cycle-pattern.txt, the files of the screens' cycle).
# Takes all app code (com/garneria/**, unnamed/**) off build/excluded-sources.txt, then repeatedly puts back the
# failing files that do NOT match the regex, until only matching files fail; prints their errors. The list is
# restored afterwards. Shows what the cycle of screens still lacks when all of it is present.
cd "$1" || exit 1; n=$(basename "$(pwd)"); set -- "$1" "${2:-$(cat tools/cycle-pattern.txt)}"
cp build/excluded-sources.txt /tmp/core-$n.saved
grep -vE "^(com/garneria|unnamed)/" /tmp/core-$n.saved > build/excluded-sources.txt
for i in $(seq 1 25); do
  mvn -q -B -o clean compile > /tmp/core-$n.log 2>&1
  if ! grep -q "BUILD FAILURE\|ERROR" /tmp/core-$n.log; then echo "iteration $i: all compile"; break; fi
  grep -o "selected-sources/[^:]*" /tmp/core-$n.log | sed 's#selected-sources/##' | sort -u > /tmp/core-$n.bad
  grep -vE "$2" /tmp/core-$n.bad > /tmp/core-$n.out
  echo "iteration $i: $(wc -l < /tmp/core-$n.bad) failing, $(wc -l < /tmp/core-$n.out) unprotected"
  if [ ! -s /tmp/core-$n.out ]; then break; fi
  cat /tmp/core-$n.out >> build/excluded-sources.txt
done
cp build/excluded-sources.txt /tmp/core-$n.final
cp /tmp/core-$n.saved build/excluded-sources.txt
grep -E "^\[ERROR\] (file|/)" /tmp/core-$n.log | sed 's#.*selected-sources/##' | sort -u
