// Stand-in in stubs/: a library type that only a library copy merged into PolymorphicHandler names.
package o8;

public class j0_2 {
}
