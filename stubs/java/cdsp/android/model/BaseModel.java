// Stand-in for the maker's cdsp.android base framework (not available): base class of the Java models.
package cdsp.android.model;

public class BaseModel implements IModel {
}
