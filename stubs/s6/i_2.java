package s6;

public interface i_2 {
}
