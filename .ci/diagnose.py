#!/usr/bin/env python3
"""Shows each Java file's own errors, which the exclusion rounds hide inside dependency cycles:
empties the exclusion list, leaves out only the .kt files that fail until kotlinc passes, then runs
javac over all Java files once: target/java-errors.log, target/kt-excluded.txt.
Leaves pom.xml changed: `git checkout pom.xml` afterwards. usage: .ci/diagnose.py [path to keep out]..."""
import re, subprocess, sys, os
from importlib.machinery import SourceFileLoader
ex_mod = SourceFileLoader('ex', '.ci/exclusions.py').load_module()
keep = set(sys.argv[1:])   # paths to keep excluded (e.g. duplicates)
ex = set(keep); ex_mod.write(ex)
for i in range(30):
    rc, log = ex_mod.build()
    if rc == 0: print('build ok'); break
    kt = {f for f in ex_mod.errfiles(log) if f.endswith('.kt')} - ex
    if not kt:
        open('target/java-errors.log', 'w').write(log); print('javac phase reached; errors saved'); break
    ex |= kt; ex_mod.write(ex); print(f'round {i}: +{len(kt)} kt', flush=True)
open('target/kt-excluded.txt', 'w').write('\n'.join(sorted(ex)))
