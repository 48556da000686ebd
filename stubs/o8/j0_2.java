package o8;

public class j0_2 {
}
