// Stand-in in stubs/: an obfuscated appcompat menu type that only a library copy merged into PolymorphicHandler names.
package m;

public interface q_2 {
}
