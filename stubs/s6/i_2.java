// Stand-in in stubs/: an obfuscated library type that only a library copy merged into PolymorphicHandler names.
package s6;

public interface i_2 {
}
