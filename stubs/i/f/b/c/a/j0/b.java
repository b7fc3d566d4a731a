// Stand-in for the Play services reward item.
package i.f.b.c.a.j0;

public class b {
  public final String type;
  public final int amount;

  public b(String type, int amount) {
    this.type = type;
    this.amount = amount;
  }

  public String getType() {
    return type;
  }
}
