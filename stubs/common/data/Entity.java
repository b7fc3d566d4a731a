package common.data;

/** Stand-in for the Play services data entity marker: an object that can be frozen into type T. */
public interface Entity<T> {
}
