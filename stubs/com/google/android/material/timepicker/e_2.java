// Stand-in for a Material time-picker part (obfuscated name; no time picker in material 1.2.1)
// whose f() TaskRunner kind 7 runs; the concrete picker part supplies f().
package com.google.android.material.timepicker;

public abstract class e_2 {
    public abstract void f();
}
