// Stand-in in stubs/: a measurement SDK internal that only the library copy in AbstractWindowHost names.
package com.google.android.gms.internal.measurement;

public class k2_2 {
}
