package l0;

/** Stand-in for the ads service's ad error. */
public class a_2 {
}
