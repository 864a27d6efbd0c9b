package l0;

/** Stand-in for the ads service's load error. */
public class n_2 extends a_2 {
}
