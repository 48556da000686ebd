package m;

public interface q_2 {
}
