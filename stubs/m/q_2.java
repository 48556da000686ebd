// Stand-in in stubs/: an appcompat menu type that only a library copy merged into PolymorphicHandler names.
package m;

public interface q_2 {
}
