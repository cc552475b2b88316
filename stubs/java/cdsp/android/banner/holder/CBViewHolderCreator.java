// Stand-in for the maker's cdsp.android base framework (not available): makes a Holder for each banner page.
package cdsp.android.banner.holder;

public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
