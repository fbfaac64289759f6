package app.repository;

/** Result of a sign-in: SuccessResult or ErrorResult. */
public interface AuthResult {
}
