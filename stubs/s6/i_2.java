// Stand-in in stubs/: a library type that only a library copy merged into PolymorphicHandler names.
package s6;

public interface i_2 {
}
