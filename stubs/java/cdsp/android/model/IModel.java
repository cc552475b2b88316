// Stand-in for the maker's cdsp.android base framework (not available): marker for MVP models.
package cdsp.android.model;

public interface IModel {
}
