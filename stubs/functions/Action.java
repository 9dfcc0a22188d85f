/* Stand-in for Kotlin's function type without arguments. */
package functions;

public interface Action
{
    Object invoke();
}
