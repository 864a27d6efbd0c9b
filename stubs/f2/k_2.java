package f2;

/** Stand-in for the consent service's form error. */
public class k_2 {
}
